package app.model;

/** A country of the phone field and its picker: ISO 3166 code (lower case), English name and dial code. */
public final class Country {
    public final String code;
    public final String name;
    public final int population;

    public Country(String code, String name, int population) {
        this.code = code;
        this.name = name;
        this.population = population;
    }

    @Override
    public String toString() {
        return "Country(" + code + ", " + name + ", +" + population + ")";
    }
}
