package app.gallery;

public class BannerInitListener implements e.d.b.c.a.t.c_2 {

    public BannerInitListener(HomeFragment fragment) {

    }

    @Override
    public void a(e.d.b.c.a.t.b status) {
    }
}
