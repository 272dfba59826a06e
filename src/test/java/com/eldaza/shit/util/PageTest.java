/*
 * Checks Page's cursor: updatePage(true) returns it to the start, updatePage(false) moves it on,
 * and getNextPage() only peeks at the page after the current one.
 */
package com.eldaza.shit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageTest {

    @Test
    public void cursorMovesOnUpdateAndResetsOnRefresh() {
        Page page = new Page();
        assertEquals(0, page.getStartPage());
        page.updatePage(true);
        assertEquals(1, page.getNextPage());
        assertEquals(1, page.getNextPage());
        page.updatePage(false);
        assertEquals(2, page.getNextPage());
        page.updatePage(true);
        assertEquals(0, page.getCurrentPage());

        // From page 0 the boolean form gives 0 then 1; true goes back and gives 0, and false then
        // gives 1.
        assertEquals(0, page.getNextPage(false));
        assertEquals(1, page.getNextPage(false));
        assertEquals(0, page.getNextPage(true));
        assertEquals(1, page.getNextPage(false));

        // A count of 20 reports more, 19 does not.
        assertTrue(page.hasMore(20));
        assertFalse(page.hasMore(19));
    }
}
