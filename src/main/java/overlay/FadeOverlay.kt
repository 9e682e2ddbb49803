package overlay

import android.graphics.drawable.Drawable
import android.view.View

/** Two drawables faded in and out together over the view that draws them. */
class FadeOverlay(@JvmField val primary: Drawable, @JvmField val secondary: Drawable, @JvmField val hostView: View)
