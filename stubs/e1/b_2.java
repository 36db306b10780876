package e1;

/** Stand-in: the property type of app.delegate.PropertyDelegate; none of its members is called. */
public interface b_2 {
}
