package unnamed;

public interface EventCallback extends Node {
}
