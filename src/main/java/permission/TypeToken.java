package permission;

/**
 * Marks a generic type; subclass it anonymously, as in {@code new TypeToken<List<String>>() {}}.
 */
public abstract class TypeToken<T> {
}
