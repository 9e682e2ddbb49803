/*
 * Submits a link code for the QR camera screen by building a LinkRequest and passing it, with the
 * fragment's user id and token, to the fragment's link view model. It is shaped as a two-argument
 * suspend lambda, but invoke runs the body straight through in one step and returns Unit, with no
 * suspension.
 */
package app.auth.ui;

import by.garrador.homeid.fragment.QrCameraFragment;
import by.garrador.homeid.model.request.LinkRequest;
import app.viewmodel.QrHintViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QrLinkSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object link;
    public final QrCameraFragment fragment;

    public QrLinkSubmitCoroutine(final QrCameraFragment fragment, final Continuation $completion)
    {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion)
    {
        final QrLinkSubmitCoroutine coroutine = new QrLinkSubmitCoroutine(this.fragment, $completion);
        // create makes a fresh instance per call and stores the argument in link, which
        // invokeSuspend later reads as the code string.
        coroutine.link = value;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object value, final Object $completion)
    {
        ((QrLinkSubmitCoroutine) create((String) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        kotlin.ResultKt.throwOnFailure(result);

        String linkCode = (String) this.link;

        final QrCameraFragment fragment = this.fragment;
        QrHintViewModel viewModel = (QrHintViewModel) fragment.linkViewModel.getValue();
        long userId = fragment.userId;
        String token = fragment.token;
        // A token not yet set raises UninitializedPropertyAccessException before anything is
        // submitted.
        if(token == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("token");
            throw null;
        }

        viewModel.submit(userId, token, new LinkRequest(linkCode));
        return Unit.INSTANCE;
    }
}
