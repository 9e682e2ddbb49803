package functions;

/** A row's click callback held by app.adapter.MultiTypeAdapter: a SlaveClickListener or an ItemClickHandler. */
public interface ClickCallback {
}
