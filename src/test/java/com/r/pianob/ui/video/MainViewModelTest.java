/*
 * Unit-tests two list helpers and the record finders of MainViewModel. The first test builds
 * videos from id/status pairs, then filters and sorts them. The second saves four VideoRecord rows
 * and checks lookup by vid and the collected and recorded queries.
 */
package com.r.pianob.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.piano.xiuzcommonlibrary.bean.VideoClassData.DataBean.SearchListsBean;
import com.piano.xiuzcommonlibrary.bean.VideoRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private final MainViewModel model = new MainViewModel();

    @Test
    public void onlyReviewedVideosStayAndSortByIdAscending() {
        List<SearchListsBean> videos = new ArrayList<>();
        // Pairs are {id, status}; the ids with status 3 are 5, 9 and 1, which sort to the expected
        // 1, 5, 9.
        int[][] idStatus = {{5, 3}, {2, 1}, {9, 3}, {1, 3}, {7, 0}, {4, 2}};
        for (int[] is : idStatus) {
            SearchListsBean video = new SearchListsBean();
            video.setId(is[0]);
            video.setStatus(is[1]);
            videos.add(video);
        }
        model.removeUnlessVideo(videos);
        model.sortVideo(videos);
        List<Integer> ids = new ArrayList<>();
        for (SearchListsBean video : videos) ids.add(video.getId());
        assertEquals(Arrays.asList(1, 5, 9), ids);
        // A null list must be accepted without throwing; nothing else is asserted.
        model.removeUnlessVideo(null);
    }

    @Test
    public void findVideoRulesAnswerFromTheStore() {
        // Rows are {vid, collect, record}: a and c are collected, b and c are recorded, and d is
        // neither.
        String[][] rows = {{"a", "1", "0"}, {"b", "0", "1"}, {"c", "1", "1"}, {"d", "0", "0"}};
        for (String[] row : rows) {
            VideoRecord record = new VideoRecord();
            record.setVid(row[0]);
            record.setCollect(Integer.parseInt(row[1]));
            record.setRecord(Integer.parseInt(row[2]));
            // save() writes to the store that the model's finders query.
            record.save();
        }
        assertEquals(1, model.findVideoCollectByVid("b").getRecord());
        // An unknown vid gives null rather than throwing.
        assertNull(model.findVideoCollectByVid("e"));
        assertEquals(Arrays.asList("a", "c"), vids(model.findVideoCollects()));
        assertEquals(Arrays.asList("b", "c"), vids(model.findVideoRecords()));
    }

    private static List<String> vids(List<VideoRecord> records) {
        List<String> vids = new ArrayList<>();
        for (VideoRecord record : records) vids.add(record.getVid());
        return vids;
    }
}
