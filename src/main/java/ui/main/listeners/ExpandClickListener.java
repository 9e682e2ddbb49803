package ui.main.listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import by.garrador.homeid.fragment.main.MainFragment;
import by.garrador.homeid.model.response.Lock;
import by.garrador.homeid.model.response.Panel;

import com.skydoves.expandablelayout.ExpandableLayout;

import app.viewmodel.LoadHomeownersAssociationsSenderKt;
import app.viewmodel.MainViewModel;
import app.viewmodel.OpenLockSenderKt;
import databinding.MainBinding;
import util.Dimensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 *  Click listeners for the main screen: expandable panels with addresses and locks
 */
public final class ExpandClickListener implements View.OnClickListener{
    /**
     * first, second and third hold different types for each kind; each branch casts them its own
     * way.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ExpandClickListener(Lock lock, MainFragment mainFragment, Panel panel) {
        kind =3;
        first = lock;
        second = mainFragment;
        third = panel;
    }

    public ExpandClickListener(ExpandableLayout expandableLayout, TextView associationText, MainFragment mainFragment) {
        kind=1;
        this.first=expandableLayout;
        this.third=associationText;
        this.second=mainFragment;
    }

    /**
     * second comes before first here. Kind 0 expects the fragment, binding and theme button; kind
     * 2 expects the layout, description text and refresh text.
     */
    public ExpandClickListener(Object second, Object first, View third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                ((MainFragment)second).selectTheme((MainBinding) first, (ImageButton) third);
                return;
            case 1: {
                // check the state of expandable layout, expanded or collapsed
                ExpandableLayout expandableLayout = (ExpandableLayout) first;
                if (expandableLayout.isExpanded()) {
                    // collapse it from current expanded state
                    expandableLayout.post(expandableLayout::collapse);
                } else {
                    TextView associationText = (TextView)third;
                    // getLayout() returns null until the TextView has been laid out, so the view
                    // must be measured first. Target height is the association text plus top
                    // padding, e.g. 40 + 8 = 48 px.
                    int textHeight =  associationText.getLayout().getHeight();
                    int paddingTop = expandableLayout.getSecondLayout().getPaddingTop();
                    int targetHeight = paddingTop + textHeight;
                    expandableLayout.post(() -> expandableLayout.expand(targetHeight));
                    // read homeowners association name and logo for panel
                    MainFragment mainFragment = (MainFragment)second;
                    MainViewModel mainViewModel = mainFragment.getViewModel();
                    long panelId = mainFragment.panelId;
                    String token = mainFragment.token;
                    if (token == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("token");
                        throw null;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> LoadHomeownersAssociationsSenderKt.LoadHomeownersAssociationsSender(panelId, mainViewModel, token, continuation));
                }
                return;
            }
            case 2: {
                ExpandableLayout expandableLayout = (ExpandableLayout) second;
                if (expandableLayout.isExpanded()) {
                    // collapse it from current expanded state
                    expandableLayout.post(expandableLayout::collapse);
                } else {
                    TextView descriptionText = (TextView) first;
                    TextView refreshText = (TextView) third;
                    // Description and refresh text heights, plus top padding, plus 25 dp. At 2x
                    // density: 60 + 40 + 8 + 50 = 158 px.
                    int textHeight = descriptionText.getLayout().getHeight() +
                            refreshText.getLayout().getHeight();
                    int paddingTop =expandableLayout.getSecondLayout().getPaddingTop();
                    int margin = Dimensions.dpToPx(25);
                    int targetHeight = textHeight + paddingTop + margin;
                    // show it, then expand it from current collapsed state
                    expandableLayout.post(() -> expandableLayout.expand(targetHeight));
                }
                return;
            }
            default: {
                // Opens the lock by its internal id on the panel held in third. token must be set,
                // or this throws.
                String internalId = ((Lock) first).getInternalId();
                MainFragment mainFragment = (MainFragment)second;
                MainViewModel mainViewModel = mainFragment.getViewModel();
                long  panelId = ((Panel) third).getPanelId();
                String token = mainFragment.token;
                if (token == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(internalId, "internalId");
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> OpenLockSenderKt.OpenLockSender(mainViewModel, panelId, internalId, token, continuation));
            }
        }
    }
}
