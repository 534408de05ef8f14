package renvaren.desikahaniya.guptrog;

/**
 * One app of the catalog, as the more-apps grid shows it. The banner image and the description
 * are not in the catalog, so they stay null.
 */
public class Actors1 {

    private String name;
    private String link;
    private String arrangeid;
    private String accountno;
    private String image;
    private String bannerimage;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getlink() {
        return link;
    }

    public void setlink(String link) {
        this.link = link;
    }

    public void setarrangeid(String arrangeid) {
        this.arrangeid = arrangeid;
    }

    public String getaccountno() {
        return accountno;
    }

    public void setaccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public String getdescription() {
        return description;
    }
}
