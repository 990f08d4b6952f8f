package unnamed;

/**
 * Where releasables are kept (ReleasableBase.getRegistry); nothing uses one yet.
 */
public interface Registry<T> {
}
