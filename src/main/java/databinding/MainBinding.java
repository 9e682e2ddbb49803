/*
 * Holds the main screen's views, each handed in once through the constructor and kept final.
 * Besides the drawer, header and settings controls, it nests a MainContentBinding for the content
 * area. getRoot is narrowed to DrawerLayout so callers get the drawer type without a cast.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/** The views of the main screen (layout fragment_main), looked up once by MainFragment.createBinding. */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final AppCompatImageView headerImage;
    public final TextView addressText;
    public final LinearLayout bleAuthLayout;
    /**
     * A nested binding whose fields are mutable and filled separately, unlike the final fields
     * here.
     */
    public final MainContentBinding content;
    public final ExpandableLayout doorCodeLayout;
    /**
     * A DrawerLayout field kept apart from root, although both have the same type.
     */
    public final DrawerLayout drawer;
    public final FrameLayout bleSettingsLayout;
    public final ImageView logoImage;
    public final ImageView appBarImage;
    public final MaterialButton actionButton;
    public final Slider rssiSlider;
    public final SwitchMaterial bleAuth;
    public final SwitchMaterial callsSwitch;
    public final TextView fullScreenIntentText;
    /**
     * themeRed through themeBlack are six buttons of the same type. Their names alone tell them
     * apart in the constructor.
     */
    public final ImageButton themeRed;
    public final ImageButton themeDefault;
    public final ImageButton themeGreen;
    public final ImageButton themeBlue;
    public final ImageButton themeOrange;
    public final ImageButton themeBlack;
    /**
     * A TextView kept apart from rssiSlider, which is itself a Slider.
     */
    public final TextView rssiValueText;
    public final ExpandableLayout homeownersAssociationLayout;

    /**
     * Takes 23 views in the order of the fields. Many share a type, such as SwitchMaterial,
     * ImageButton, ExpandableLayout or TextView, so a misordered call still compiles.
     */
    public MainBinding(DrawerLayout root, AppCompatImageView headerImage, TextView addressText, LinearLayout bleAuthLayout,
                       MainContentBinding content, ExpandableLayout doorCodeLayout, DrawerLayout drawer,
                       FrameLayout bleSettingsLayout, ImageView logoImage, ImageView appBarImage, MaterialButton actionButton,
                       Slider rssiSlider, SwitchMaterial bleAuth, SwitchMaterial callsSwitch, TextView fullScreenIntentText,
                       ImageButton themeRed, ImageButton themeDefault, ImageButton themeGreen, ImageButton themeBlue,
                       ImageButton themeOrange, ImageButton themeBlack, TextView rssiValueText,
                       ExpandableLayout homeownersAssociationLayout) {
        this.root = root;
        this.headerImage = headerImage;
        this.addressText = addressText;
        this.bleAuthLayout = bleAuthLayout;
        this.content = content;
        this.doorCodeLayout = doorCodeLayout;
        this.drawer = drawer;
        this.bleSettingsLayout = bleSettingsLayout;
        this.logoImage = logoImage;
        this.appBarImage = appBarImage;
        this.actionButton = actionButton;
        this.rssiSlider = rssiSlider;
        this.bleAuth = bleAuth;
        this.callsSwitch = callsSwitch;
        this.fullScreenIntentText = fullScreenIntentText;
        this.themeRed = themeRed;
        this.themeDefault = themeDefault;
        this.themeGreen = themeGreen;
        this.themeBlue = themeBlue;
        this.themeOrange = themeOrange;
        this.themeBlack = themeBlack;
        this.rssiValueText = rssiValueText;
        this.homeownersAssociationLayout = homeownersAssociationLayout;
    }

    /**
     * The covariant return type narrows ViewBinding's View to DrawerLayout.
     */
    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
