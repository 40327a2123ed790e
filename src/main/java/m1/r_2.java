package m1;

/** A loader of the data behind one kind of model (a Glide model loader). */
public interface r_2 {
}
