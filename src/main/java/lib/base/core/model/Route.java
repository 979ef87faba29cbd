package lib.base.core.model;

/** Where a tap leads: a screen (type and path) or a web page (url), with its data and title. */
public class Route {
    public int is_tb_atuh;
    public String type;
    public String path;
    public String url;
    public String data;
    public String title;
}
