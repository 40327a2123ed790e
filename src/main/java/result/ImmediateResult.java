package result;

/** A result a contract can give without starting anything (ResultContract.getSynchronousResult). */
public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
