/*
 * Holds lookup tables of Android drawable resource ids for the solitaire game's images: one table
 * of background images and two tables of card faces. The two card tables list the same 52 cards in
 * the same order, one with regular images and one with large ones. Each card's position follows
 * from its suit and rank, so code can turn a card into an image id by array indexing alone, with
 * no search or mapping object.
 */
package com.branorex.param;

import com.minenix.neonsolitairelite.R;

/**
 * All members are static arrays filled when the class loads, so callers read them through the
 * class name and never need an instance.
 */
public class Param {

    /**
     * Eight background drawables, valid indexes 0 to 7; index 0 is the plain background and the
     * rest are the named variants, so any stored background choice must stay below the array
     * length.
     */
    public static int[] gameBackground = {
        R.drawable.background,
        R.drawable.bg_discosquares,
        R.drawable.bg_matrix,
        R.drawable.bg_planetexplode,
        R.drawable.bg_ripple,
        R.drawable.bg_starburst,
        R.drawable.bg_twinstars,
        R.drawable.bg_wave

    };

    /**
     * Fifty-two card faces grouped by suit in the order clubs, diamonds, spades, hearts, each
     * running ace, 2 to 10, jack, queen, king. The index is suit position times 13 plus rank
     * offset; for example, the four of spades is 2 * 13 + 3 = 29.
     */
    public static int[] cardResource = {
        R.drawable.c_aclubs,
        R.drawable.c_2clubs,
        R.drawable.c_3clubs,
        R.drawable.c_4clubs,
        R.drawable.c_5clubs,
        R.drawable.c_6clubs,
        R.drawable.c_7clubs,
        R.drawable.c_8clubs,
        R.drawable.c_9clubs,
        R.drawable.c_10clubs,
        R.drawable.c_jclubs,
        R.drawable.c_qclubs,
        R.drawable.c_kclubs,

        R.drawable.c_adiamonds,
        R.drawable.c_2diamonds,
        R.drawable.c_3diamonds,
        R.drawable.c_4diamonds,
        R.drawable.c_5diamonds,
        R.drawable.c_6diamonds,
        R.drawable.c_7diamonds,
        R.drawable.c_8diamonds,
        R.drawable.c_9diamonds,
        R.drawable.c_10diamonds,
        R.drawable.c_jdiamonds,
        R.drawable.c_qdiamonds,
        R.drawable.c_kdiamonds,

        R.drawable.c_aspades,
        R.drawable.c_2spades,
        R.drawable.c_3spades,
        R.drawable.c_4spades,
        R.drawable.c_5spades,
        R.drawable.c_6spades,
        R.drawable.c_7spades,
        R.drawable.c_8spades,
        R.drawable.c_9spades,
        R.drawable.c_10spades,
        R.drawable.c_jspades,
        R.drawable.c_qspades,
        R.drawable.c_kspades,

        R.drawable.c_ahearts,
        R.drawable.c_2hearts,
        R.drawable.c_3hearts,
        R.drawable.c_4hearts,
        R.drawable.c_5hearts,
        R.drawable.c_6hearts,
        R.drawable.c_7hearts,
        R.drawable.c_8hearts,
        R.drawable.c_9hearts,
        R.drawable.c_10hearts,
        R.drawable.c_jhearts,
        R.drawable.c_qhearts,
        R.drawable.c_khearts,
    };

    /**
     * Large card faces in exactly the same order as cardResource, so one index selects the same
     * card at either size; adding or reordering an entry in one table without the other would pair
     * mismatched images.
     */
    public static int[] cardResourceLarge = {
        R.drawable.c_aclubs_large,
        R.drawable.c_2clubs_large,
        R.drawable.c_3clubs_large,
        R.drawable.c_4clubs_large,
        R.drawable.c_5clubs_large,
        R.drawable.c_6clubs_large,
        R.drawable.c_7clubs_large,
        R.drawable.c_8clubs_large,
        R.drawable.c_9clubs_large,
        R.drawable.c_10clubs_large,
        R.drawable.c_jclubs_large,
        R.drawable.c_qclubs_large,
        R.drawable.c_kclubs_large,

        R.drawable.c_adiamonds_large,
        R.drawable.c_2diamonds_large,
        R.drawable.c_3diamonds_large,
        R.drawable.c_4diamonds_large,
        R.drawable.c_5diamonds_large,
        R.drawable.c_6diamonds_large,
        R.drawable.c_7diamonds_large,
        R.drawable.c_8diamonds_large,
        R.drawable.c_9diamonds_large,
        R.drawable.c_10diamonds_large,
        R.drawable.c_jdiamonds_large,
        R.drawable.c_qdiamonds_large,
        R.drawable.c_kdiamonds_large,

        R.drawable.c_aspades_large,
        R.drawable.c_2spades_large,
        R.drawable.c_3spades_large,
        R.drawable.c_4spades_large,
        R.drawable.c_5spades_large,
        R.drawable.c_6spades_large,
        R.drawable.c_7spades_large,
        R.drawable.c_8spades_large,
        R.drawable.c_9spades_large,
        R.drawable.c_10spades_large,
        R.drawable.c_jspades_large,
        R.drawable.c_qspades_large,
        R.drawable.c_kspades_large,

        R.drawable.c_ahearts_large,
        R.drawable.c_2hearts_large,
        R.drawable.c_3hearts_large,
        R.drawable.c_4hearts_large,
        R.drawable.c_5hearts_large,
        R.drawable.c_6hearts_large,
        R.drawable.c_7hearts_large,
        R.drawable.c_8hearts_large,
        R.drawable.c_9hearts_large,
        R.drawable.c_10hearts_large,
        R.drawable.c_jhearts_large,
        R.drawable.c_qhearts_large,
        R.drawable.c_khearts_large,
    };


}
