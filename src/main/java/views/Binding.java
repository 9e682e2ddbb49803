package views;

import android.view.View;

/** A screen's view binding: the views of one inflated layout, looked up once; getRoot() is the layout's root. */
public interface Binding {
    View getRoot();
}
