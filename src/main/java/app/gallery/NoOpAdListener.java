package app.gallery;

/**
 * Keeps no reference to the fragment; the callback returns at once.
 */
public class NoOpAdListener implements e.d.b.c.a.t.c_2 {
    public NoOpAdListener(BrowserFragment fragment) {
    }

    @Override
    public void a(e.d.b.c.a.t.b status) {
        // Intentionally ignored.
    }
}
