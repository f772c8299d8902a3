/*
 * Holds the drawer binding's menu rows and version text as final fields, each set once in the
 * constructor; MainActivity reads them after the drawer layout is bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Keeps the drawer's menu rows and version line, the views MainActivity reads, as final fields.
 * The argument order is DrawerBinding's.
 */
public abstract class DrawerBindingBase extends PlainBinding {

    /**
     * Only seven of the passed views are kept: downloadFrom becomes menuFacebook, downloadList
     * becomes menuUrl and versionInfoText becomes versionText, while the gallery, home, logout and
     * settings rows keep their roles. i2 goes to ViewDataBinding as the count of observed local
     * fields.
     */
    public DrawerBindingBase(Object obj, View view, int i2, LinearLayout downloadFrom, LinearLayout downloadList, LinearLayout gallery, LinearLayout help, LinearLayout home, LinearLayout logout, LinearLayout settings, LinearLayout versionInfo, RelativeLayout topHeader, View topView, ImageView profileImage, RelativeLayout nameLayout, TextView downloadFromText, TextView downloadListText, TextView fullNameText, TextView userNameText, TextView helpText, TextView homeText, TextView logoutText, TextView otherOptionText, TextView settingText, TextView versionInfoText, TextView galleryText) {
        super(obj, view, i2);
        this.menuFacebook = downloadFrom;
        this.menuUrl = downloadList;
        this.menuGallery = gallery;
        this.menuHome = home;
        this.menuLogout = logout;
        this.menuSettings = settings;
        this.versionText = versionInfoText;
    }

    public final LinearLayout menuLogout;
    public final LinearLayout menuFacebook;
    public final LinearLayout menuGallery;
    public final LinearLayout menuHome;
    public final LinearLayout menuSettings;
    public final LinearLayout menuUrl;
    public final TextView versionText;
}
