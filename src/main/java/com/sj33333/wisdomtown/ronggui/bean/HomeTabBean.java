/*
 * Holds the home strip's tabs. Each HomeTab carries its data plus the selection flag and the
 * unread count that the tab adapter draws.
 */
package com.sj33333.wisdomtown.ronggui.bean;

import java.util.List;

public class HomeTabBean {
    /**
     * Null until set; the tab adapter counts that as no tabs.
     */
    private List<HomeTab> homeTabs;

    public List<HomeTab> getHomeTabs() {
        return homeTabs;
    }

    public void setHomeTabs(List<HomeTab> homeTabs) {
        this.homeTabs = homeTabs;
    }

    /** One tab of the home strip; type 0 shows a content list, any other the website. */
    public static class HomeTab {
        private String id;
        private String name;
        private int type;
        private String website;
        /**
         * Mutable view state kept on the bean: the adapter styles the tab by it and by tabCount.
         */
        private boolean selection;
        private int tabCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelection() {
            return selection;
        }

        public void setSelection(boolean selection) {
            this.selection = selection;
        }

        public int getTabCount() {
            return tabCount;
        }

        public void setTabCount(int tabCount) {
            this.tabCount = tabCount;
        }
    }
}
