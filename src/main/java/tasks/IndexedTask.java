package tasks;

/** A task of an owner, told apart from the owner's other tasks by its index. */
public final class IndexedTask {
  public final int index;
  public final Object owner;

  public IndexedTask(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }
}
