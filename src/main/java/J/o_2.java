package J;

/** A callback shared by camera handlers. */
public interface o_2 {}
