package q5;

/** A loaded ad of one ad-adapter version. */
public interface d_2 {
}
