package unnamed;

public interface ExtendedSource extends SourceInterface2 {}
