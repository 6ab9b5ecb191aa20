package com.valrero.mensshirt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sun.net.httpserver.HttpServer;
import com.valrero.mensshirt.model.MoreApp;
import com.valrero.mensshirt.model.MoreAppsResponse;
import com.valrero.mensshirt.model.PhotoSuitResponse;
import com.valrero.mensshirt.service.WebService;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** WebService against the stub server: the pack list, the suit list, and a pack's zip unzipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SuitPackServerTest {
    private static HttpServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServers.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static <T> T call(java.util.function.Consumer<Callback<T>> request) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                out.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                out.set(error);
            }
        });
        Object o = StubServers.awaitOnMain(out::get);
        if (o instanceof RetrofitError) throw (RetrofitError) o;
        @SuppressWarnings("unchecked") T t = (T) o;
        return t;
    }

    private static MoreApp pack(String name) throws Exception {
        MoreAppsResponse r = call(cb -> WebService.get().getMoreApps(cb));
        assertEquals("true", r.getSuccess());
        for (MoreApp app : r.getData()) {
            assertTrue(app.getZip(), app.getZip().startsWith(WebService.BASE_URL + "/packs/"));
            if (app.getName().equals(name)) return app;
        }
        throw new AssertionError("no pack " + name);
    }

    @Test
    public void packListAndSuitList() throws Exception {
        MoreApp women = pack("Women Photo Suit");
        // MoreSuitsActivity takes APP_ID from the end of api.
        int appId = Integer.parseInt(women.getApi().substring(women.getApi().lastIndexOf("/") + 1));
        PhotoSuitResponse suits = call(cb -> WebService.get().getSuitData(appId, cb));
        assertEquals("1", suits.getStatus());
        assertEquals(2, suits.getData().size());
        assertTrue(suits.getData().get(0).getImage().endsWith("/packs/women/suits/suit_1.png"));
    }

    /** Downloads as MoreSuitsActivity.GetZipData does and unzips as its UnZipTask does. */
    @Test
    public void packZipUnzipsToAFolderNamedAfterThePack() throws Exception {
        MoreApp women = pack("Women Photo Suit");
        File root = Files.createTempDirectory("suits").toFile();
        File zipFile = new File(root, women.getName() + ".zip");
        File unzipDir = new File(root, "unzip");
        HttpURLConnection connection = (HttpURLConnection) new URL(women.getZip()).openConnection();
        assertTrue(connection.getContentLength() > 0);
        try (InputStream in = new BufferedInputStream(connection.getInputStream(), 8192);
             OutputStream out = new FileOutputStream(zipFile)) {
            in.transferTo(out);
        }
        new ZipArchive().unzip(zipFile.getPath(), unzipDir.getPath(), "");

        // Where UnZipTask and HomeActivity look: <unzip dir>/<pack name>/<suit files>.
        String[] files = new File(unzipDir, women.getName()).list();
        assertNotNull(files);
        Arrays.sort(files);
        assertEquals(Arrays.asList("suit_1.png", "suit_2.png"), Arrays.asList(files));
        Bitmap suit = BitmapFactory.decodeFile(new File(unzipDir, women.getName() + "/suit_1.png").getPath());
        assertEquals(60, suit.getWidth());
    }
}
