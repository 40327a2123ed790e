package m1;

/** Builds a model loader, taking the loaders it relies on from factory. */
public interface s {
    r_2 g(x_2 factory);
}
