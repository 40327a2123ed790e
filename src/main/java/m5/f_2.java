package m5;

/** A loaded ad of one ad-adapter version. */
public interface f_2 {
}
