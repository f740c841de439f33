package M3;

/** The view whose keyboard a keyboard observer (DispatchHandler kind 23) serves. */
public interface a_2 {
}
