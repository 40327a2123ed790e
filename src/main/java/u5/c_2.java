package u5;

/** A loaded ad of one ad-adapter version. */
public interface c_2 {
}
