package com.ralsadex.browser.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.repository.api.BookMarkCodeApi;
import com.ralsadex.browser.repository.data.ImportedBookMarkData;
import com.ralsadex.browser.repository.data.WebPage;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Importing web bookmarks by share code: the code's share comes back with its page tree. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkCodeImportTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void shareCodeBringsItsBookmarks() throws Exception {
        ImportedBookMarkData data = new BookMarkCodeApi("BM2468").importBookMarkCode().blockingFirst();
        assertEquals("BM2468", data.getCode());
        assertEquals("2026-11-02T18:30:00.000+00:00", data.getCreateTime());

        byte[] packed = Base64.decode(data.getData(), Base64.DEFAULT);
        Map<String, List<WebPage>> tree = new Gson().fromJson(
                new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(packed)), "UTF-8"),
                new TypeToken<Map<String, List<WebPage>>>() { }.getType());
        List<WebPage> pages = tree.get("webPages");
        assertEquals("News", pages.get(0).getTitle());
        assertEquals("https://world.example/", pages.get(0).getChildren().get(1).getUrl());
        assertEquals("https://recipes.example/", pages.get(1).getUrl());
    }

    @Test
    public void unknownCodeIsAnError() {
        Throwable error = new BookMarkCodeApi("NOPE00").importBookMarkCode().materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error != null);
    }
}
