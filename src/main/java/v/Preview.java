package v;

/** The preview use case. */
public final class Preview extends UseCase {}
