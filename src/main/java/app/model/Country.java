package app.model;

/** A country of the phone field and its picker: ISO 3166 code (lower case), English name and dial code. */
public final class Country {
    public final String code;
    public final String name;
    public final int dialCode;

    public Country(String code, String name, int dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    @Override
    public String toString() {
        return "Country(" + code + ", " + name + ", +" + dialCode + ")";
    }
}
