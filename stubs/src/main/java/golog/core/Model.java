// Stand-in for the maker's operation-log library: a logged data model (one table) (not served by any registry).
package golog.core;

/**
 * 被记录的数据模型，名称为表名
 */
public class Model {

    private final String name;

    public Model(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
