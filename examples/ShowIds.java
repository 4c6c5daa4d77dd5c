/*
 * Prints a few R ids, one from each nested class plus a styleable lookup, each labelled with the
 * exact expression that reads it.
 */
import com.SellaRen.KittyCanFly.R;

/** Reads R's ids by name, as code built against R does. */
public class ShowIds {
    static void show(String name, int id) {
        // The %08x format keeps leading zeros, so every id prints as eight hex digits.
        System.out.printf("%s = 0x%08x%n", name, id);
    }

    public static void main(String[] args) {
        show("R.string.app_name", R.string.app_name);
        show("R.string.leaderboard_distance", R.string.leaderboard_distance);
        show("R.layout.com_facebook_login_activity_layout", R.layout.com_facebook_login_activity_layout);
        show("R.id.large", R.id.large);
        show("R.attr.logout_text", R.attr.logout_text);
        // Indexing the group array with its index constant gives an attr id, so this should print
        // the same value as R.attr.logout_text.
        show("R.styleable.com_facebook_login_view[R.styleable.com_facebook_login_view_logout_text]",
                R.styleable.com_facebook_login_view[R.styleable.com_facebook_login_view_logout_text]);
    }
}
