package u1;

/** Stand-in: the platform of the HTTP client; h() captures the stack of its caller. */
public final class e_2 {
    public static final e_2 a = new e_2();

    public Object h() {
        return new Throwable();
    }
}
