// Stand-in for the bottom-navigation library's item (obfuscated as c.b.a.b_2): a small working
// replacement written from its callers.
package c.b.a;

public class b_2 {
    public int iconRes;
    public int inactiveIconRes;
    public String title;
    /** Active colour resource id. */
    public int h;
    /** Inactive colour resource id. */
    public int k;

    public b_2(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    /** Sets the inactive icon. */
    public b_2 a(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
        return this;
    }
}
