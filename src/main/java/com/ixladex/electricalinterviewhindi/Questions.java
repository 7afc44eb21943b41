package com.ixladex.electricalinterviewhindi;

/**
 * The English tips: q holds the questions that the list shows, a the answers at the same
 * positions. Tips_hindi holds the same tips in the same order.
 */
public class Questions {

    String[] q = {
            "What is the difference between AC and DC?",
            "Why is a transformer rated in kVA and not in kW?",
            "What is power factor?",
            "Why does a transformer not work on DC?",
            "What is the purpose of earthing?"
    };

    private final String[] a = {
            "Alternating current (AC) reverses its direction periodically, 50 times a second on Indian mains (50 Hz). Direct current (DC) always flows in one direction, as from a battery.",
            "Its losses depend on voltage (core loss) and current (copper loss), not on the power factor of the load it will feed, so its rating is given in volt-amperes.",
            "The ratio of real power (kW) to apparent power (kVA): the cosine of the angle between voltage and current. A low power factor draws more current for the same work.",
            "DC makes a steady flux, so no voltage is induced in the secondary. The primary, held back only by its low resistance, draws a heavy current and can burn out.",
            "It gives fault current a low-resistance path to the ground, so that the fuse or breaker trips and exposed metal parts stay at a safe voltage."
    };

    /** There is one set of tips: the callers pass 0. */
    public Questions(int set) {
    }

    public String getQue_G(int i) {
        return q[i];
    }

    public String getAns_G(int i) {
        return a[i];
    }

    /** The same text as getQue_G, which the bookmarks store and are looked up by. */
    public String getQue(int i) {
        return getQue_G(i);
    }

    public int get_size_GQ() {
        return q.length;
    }
}
