/*
 * Describes a task page: a banner string and a list of categories. Each category has an id, a
 * title, an all-finished flag and a list of tasks. Each task carries reward details and three int
 * fields (finished, got and reward cycle), along with string reward settings and an icon.
 * HeaderBean repeats a category's id, title and flag without the task list. Nothing in these types
 * copies the values across, so a caller must fill each HeaderBean field from its CateBean.
 */
package com.telterex.dealer.model;

import java.util.List;

public class MyTask {

    private String banner;
    /**
     * Categories keep the order in which they were given. The list is null, not empty, when never
     * set.
     */
    private List<CateBean> cate;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public static class CateBean {

        private String id;
        private String title;
        /**
         * A primitive int, so an unset flag reads 0, the same as an explicit 0.
         */
        private int is_all_finished;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_all_finished() {
            return is_all_finished;
        }

        public void setIs_all_finished(int is_all_finished) {
            this.is_all_finished = is_all_finished;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Section header built on the client from a CateBean.
         */
        public static class HeaderBean {

            /**
             * These fields have the same names and types as the matching CateBean fields, so each
             * value moves over with one get and one set.
             */
            private String id;
            private String title;
            /**
             * Has the same int default as in CateBean, reading 0 when never set.
             */
            private int is_all_finished;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIs_all_finished() {
                return is_all_finished;
            }

            public void setIs_all_finished(int is_all_finished) {
                this.is_all_finished = is_all_finished;
            }
        }

        public static class ListBean {

            private String reward_id;
            private String task_title;
            /**
             * The reward is text, so it holds whatever wording or number form it was given,
             * unparsed.
             */
            private String task_reward;
            private String reward_desc;
            /**
             * Held as text, unlike the int flags below, so it must be parsed before any numeric
             * comparison.
             */
            private String user_reward_times;
            /**
             * The type is text rather than an int like the flags, so checking it means string
             * equality, not ==.
             */
            private String task_reward_type;
            /**
             * is_finished, reward_cycle and is_got are primitive ints that default to 0, so a task
             * built without setting them reads 0 on each.
             */
            private int is_finished;
            private int reward_cycle;
            private int is_got;
            /**
             * user_reward_set and reward_set are separate strings. Nothing here relates one to the
             * other or parses either.
             */
            private String user_reward_set;
            private String reward_set;
            private String task_icon;

            public String getReward_id() {
                return reward_id;
            }

            public void setReward_id(String reward_id) {
                this.reward_id = reward_id;
            }

            public String getTask_title() {
                return task_title;
            }

            public void setTask_title(String task_title) {
                this.task_title = task_title;
            }

            public String getTask_reward() {
                return task_reward;
            }

            public void setTask_reward(String task_reward) {
                this.task_reward = task_reward;
            }

            public String getReward_desc() {
                return reward_desc;
            }

            public void setReward_desc(String reward_desc) {
                this.reward_desc = reward_desc;
            }

            public String getUser_reward_times() {
                return user_reward_times;
            }

            public void setUser_reward_times(String user_reward_times) {
                this.user_reward_times = user_reward_times;
            }

            public String getTask_reward_type() {
                return task_reward_type;
            }

            public void setTask_reward_type(String task_reward_type) {
                this.task_reward_type = task_reward_type;
            }

            public int getIs_finished() {
                return is_finished;
            }

            public void setIs_finished(int is_finished) {
                this.is_finished = is_finished;
            }

            public int getReward_cycle() {
                return reward_cycle;
            }

            public void setReward_cycle(int reward_cycle) {
                this.reward_cycle = reward_cycle;
            }

            public int getIs_got() {
                return is_got;
            }

            public void setIs_got(int is_got) {
                this.is_got = is_got;
            }

            public String getUser_reward_set() {
                return user_reward_set;
            }

            public void setUser_reward_set(String user_reward_set) {
                this.user_reward_set = user_reward_set;
            }

            public String getReward_set() {
                return reward_set;
            }

            public void setReward_set(String reward_set) {
                this.reward_set = reward_set;
            }

            public String getTask_icon() {
                return task_icon;
            }

            public void setTask_icon(String task_icon) {
                this.task_icon = task_icon;
            }
        }
    }
}
