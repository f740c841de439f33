package O0;

/** A keyboard manager watched by a keyboard observer (DispatchHandler kind 24). */
public interface b_2 {
}
