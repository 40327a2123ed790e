package flow;

/** A stream of a store's values, the latest one first to each new collector (a Flow). */
public interface DataStream {
}
