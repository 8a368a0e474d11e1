/*
 * Drives CosManager's static upload and delete calls and reads the callbacks it makes back to the
 * game. ShadowCosManager records these as text such as "OnFailure 1 -11 ..." and hands them out in
 * order through next(). The first test checks that calls fail with -11 until a start succeeds,
 * even after a start with an empty region. The second starts with region "gz" and checks progress,
 * the stored bytes, a delete and its repeat, and a missing source file.
 */
package com.tencent.cos.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.cos.common.COSEndPoint;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

/**
 * CosManager keeps one started client for the process, so the unstarted cases run first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCosManager.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CosManagerTest {

    /**
     * A started engine activity, whose files directory holds the upload sources.
     */
    private final Cocos2dxActivity engine = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();

    @Test
    public void a_uploadBeforeStartOrAfterEmptyRegionFailsWithMinus11() throws Exception {
        File source = source(10);
        CosManager.AskCosUpload(1, source.getPath(), "/a.bin", false, "sign", "bucket");
        // An empty region leaves the manager unstarted, as the IsInit check below shows, so the
        // delete that follows still fails.
        CosManager.StartCos("1250000000", "bucket", "pid", "");
        CosManager.AskCosDelete(2, "/a.bin", "sign", "bucket");

        assertFalse(CosManager.GetInstance().IsInit());
        assertEquals("OnFailure 1 -11 对象存储没有启动！", ShadowCosManager.next());
        assertEquals("OnFailure 2 -11 对象存储没有启动！", ShadowCosManager.next());
    }

    @Test
    public void b_startedUploadDeleteAndMissingSource() throws Exception {
        // ShadowCosManager.calls is static and shared by both tests. Clearing it keeps next() here
        // from returning entries left over from earlier calls.
        ShadowCosManager.calls.clear();
        CosManager.StartCos("1250000000", "bucket", "pid", "gz");
        // Region "gz" selects the COS_GZ end point.
        assertEquals(COSEndPoint.COS_GZ, CosUtils.TENCENT_COS_END_POINT);
        File source = source(20000);
        CosManager.AskCosUpload(3, source.getPath(), "/dir/a.bin", false, "sign", "bucket");

        // Progress comes in 8192-byte steps: 8192, then 16384, and the last 3616 bytes make 20000.
        assertEquals("OnSchedule 3 20000 8192", ShadowCosManager.next());
        assertEquals("OnSchedule 3 20000 16384", ShadowCosManager.next());
        assertEquals("OnSchedule 3 20000 20000", ShadowCosManager.next());
        String success = ShadowCosManager.next();
        assertTrue(success, success.startsWith("OnSuccess 3 file:"));
        // The success text carries a file: URL of the stored object, and reading it back must give
        // exactly the bytes uploaded.
        try (InputStream stored = new URL(success.substring("OnSuccess 3 ".length())).openStream()) {
            assertArrayEquals(Files.readAllBytes(source.toPath()), stored.readAllBytes());
        }

        CosManager.AskCosDelete(4, "/dir/a.bin", "sign", "bucket");
        // A successful delete reports an empty message, hence the trailing space.
        assertEquals("OnSuccess 4 ", ShadowCosManager.next());
        // Deleting the same key again fails with -3, because the object is gone.
        CosManager.AskCosDelete(5, "/dir/a.bin", "sign", "bucket");
        assertEquals("OnFailure 5 -3 no such object: /dir/a.bin", ShadowCosManager.next());
        // A local path with no file fails with -10, and no progress entry comes before it.
        CosManager.AskCosUpload(6, new File(engine.getFilesDir(), "none").getPath(), "/b.bin", false, "sign", "bucket");
        assertEquals("OnFailure 6 -10 上传路径错误！", ShadowCosManager.next());
    }

    /**
     * Fills the file with random bytes seeded by the size, so the same size always gives the same
     * content; each call overwrites upload.bin.
     */
    private File source(int size) throws Exception {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        File file = new File(engine.getFilesDir(), "upload.bin");
        Files.write(file.toPath(), data);
        return file;
    }
}
