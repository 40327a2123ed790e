package m1;

/** Gives the loader registered for a model class and data class. */
public interface x_2 {
    r_2 c(Class modelClass, Class dataClass);
}
