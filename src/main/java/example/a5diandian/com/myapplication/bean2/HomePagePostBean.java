package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for one page of a list: /member/list/ad, /member/list/browse, /member/income/info,
 * /member/withdraw/record.
 */
public class HomePagePostBean {
    private int pageIndex;
    private int pageSize;
    private String type;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
