package app.gallery;

public class InterstitialInitListener implements e.d.b.c.a.t.c_2 {

    public InterstitialInitListener(HomeFragment fragment) {

    }

    @Override
    public void a(e.d.b.c.a.t.b status) {
    }
}
