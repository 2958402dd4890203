/*
 * Holds one dated row of report data, mostly as display strings, and reformats some of them on the
 * way in or out. setDate and setTemperature each derive a second form at set time, a converted
 * date string and a Fahrenheit string. getConvertedDate and getFahrenheitTemp then pick the raw or
 * derived form from the int preference stored under the R.string.is_celsius key, where 1 picks the
 * derived form. Several getters swap in placeholders and dereference their field, so the matching
 * setters must run before them. Equality, hashing and toString all use only the date string.
 */
package com.torsavo.model;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String, a Date or a primitive, so default Java serialization covers the whole
 * object.
 */
public class ReportsModel implements Serializable {
    private String menstruation;
    private String date;
    /**
     * Filled only by setDate, so it always matches the current date string.
     */
    private String convertedDate;
    private String temperature;
    /**
     * Filled only by setTemperature, either as a copy of a "--.--" placeholder or as a converted
     * value padded to two decimals.
     */
    private String fahrenheitTemp;
    private String fertility;
    private String fertilityState;
    private String cycleDay;
    private Date sortDate;
    private String leadingSpace;
    private String coitus;
    private float diffTemp = 0;
    private String ovulationHighPhase;
    private String fertileGender;
    private String questionMark;
    private String fertilityText;
    private int lineWidth = 0;
    private String space10;
    private String space14;
    private String space20;
    private String space23;
    private String space26;
    private String space30;
    private String space33To35;
    private String timeOfTemperature;


    public String getTimeOfTemperature() {
        return timeOfTemperature;
    }

    public void setTimeOfTemperature(String timeOfTemperature) {
        this.timeOfTemperature = timeOfTemperature;
    }

    public String getMenstruation() {

        // A blank value such as "  " returns exactly three spaces, so the cell keeps a fixed
        // width; menstruation must be set first or trim fails on null.
        if (menstruation.trim().length() == 0)
            return "   ";
        else
            return menstruation;
    }

    public void setMenstruation(String menstruation) {
        this.menstruation = menstruation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        // Converting here means getConvertedDate just reads the field and never converts again on
        // display.
        this.convertedDate = Utils.getInstance().getDMYFormattedTime(this.date);
    }

    public String getTemperature() {
        String tempreture ="";
        // A placeholder gets one space on each side, so "--.--" is returned as " --.-- " to line
        // up with real readings.
        if (temperature.contains("--")) {
            tempreture = " " + temperature + " ";
        } else {
            tempreture = this.temperature;
        }
        return tempreture;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;

        if (this.temperature.contains("--.--")){
            this.fahrenheitTemp = this.temperature;
        }else {
            // Any value without "--.--" must parse as a float or this throws. For example 36.5
            // gives 36.5 * 1.8 + 32 = 97.7, which becomes the string "97.7".
            this.fahrenheitTemp =   String.valueOf(getFahrenheitTemp(Float.parseFloat(this.temperature) * 1.8 + 32.0));
        }

        if(!fahrenheitTemp.contains("--.--")){
            // Pads a single decimal to two, so "97.7" becomes "97.70"; five-character results like
            // "97.88" are left alone.
            if (fahrenheitTemp.length() == 4) {
                fahrenheitTemp = fahrenheitTemp + "0";
            }
        }

        System.out.println("Celsius---->" +temperature + "-----Fahrenheit---->" + fahrenheitTemp);
    }

    public String getFahrenheitTemp() {
        String fahrenheitTemperature = "";
        // A preference of 1 returns the converted string; 0, a missing preference or any other
        // value returns the temperature as stored, without the padding that getTemperature adds.
        switch (Prefs.getInt(BaseApplication.getGlobalContext().getString(R.string.is_celsius), 0)) {
            case 0:
                fahrenheitTemperature = temperature;
                break;
            case 1:
                fahrenheitTemperature =fahrenheitTemp;
                break;
            default:
                fahrenheitTemperature=temperature;
                break;
        }
        return fahrenheitTemperature;
    }

    public String getFertility() {
        return fertility;
    }

    public void setFertility(String fertility) {
        this.fertility = fertility;
    }

    public String getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(String cycleDay) {
        this.cycleDay = cycleDay;
    }

    public Date getSortDate() {
        return sortDate;
    }

    public void setSortDate(Date sortDate) {
        this.sortDate = sortDate;
    }

    public String getLeadingSpace() {
        return leadingSpace;
    }

    public void setLeadingSpace(String leadingSpace) {
        this.leadingSpace = leadingSpace;
    }

    public String getCoitus() {
        return coitus;
    }

    public void setCoitus(String coitus) {
        this.coitus = coitus;
    }

    public float getDiffTemp() {
        return diffTemp;
    }

    public void setDiffTemp(float diffTemp) {
        this.diffTemp = diffTemp;
    }

    public String getOvulationHighPhase() {
        
        // The match ignores case, so "OV" or "ov" is returned unchanged; any other value gives "",
        // and the field must be set first.
        if (ovulationHighPhase.equalsIgnoreCase("Ov"))
            return ovulationHighPhase;
        else
            return "";

    }

    public void setOvulationHighPhase(String ovulationHighPhase) {
        this.ovulationHighPhase = ovulationHighPhase;
    }

    public String getFertileGender() {
        return fertileGender;
    }

    public void setFertileGender(String gender) {
        this.fertileGender = gender;
    }

    public String getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(String questionMark) {
        this.questionMark = questionMark;
    }

    public String getFertilityText() {
        // The comparisons are exact and case-sensitive: "*" maps to "G" and "s" to three spaces,
        // while "S" or anything else passes through as stored.
        if (fertilityText.equals("*")) {
            return "G";
        }
        if (fertilityText.equals("s")) {
            return "   ";
        }
        return fertilityText;
    }

    public void setFertilityText(String fertilityText) {
        this.fertilityText = fertilityText;
    }

    public void setFertilityState(String fertilityState) {
        this.fertilityState = fertilityState;
    }

    public String getFertilityState() {
        return fertilityState;
    }


    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    @Override
    public String toString() {
        // Printing or logging a report shows only its date string.
        return date;
    }

    @Override
    public boolean equals(Object obj) {
        // Two reports are equal when their date strings match.
        return obj instanceof ReportsModel && this.getDate().equals(((ReportsModel) obj).getDate());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so reports with equal dates share a hash;
        // date must be non-null here.
        return getDate().hashCode();
    }

    /**
     * Rounds away the float error at four decimals, then keeps only the first five characters of
     * the double's string form before parsing. For example, 97.8799972 becomes "97.88" and then
     * the float 97.88. At 100 or above this leaves one decimal, as in "100.4".
     */
    public float getFahrenheitTemp(Double fahrenheit) {
        Float tempParsedFloat;
        // Math.round returns a long, and dividing by 10000d turns it back into a double with at
        // most four decimals.
        String s = String.valueOf(Math.round(fahrenheit * 10000) / 10000d);
        System.out.println("ReportsModel.getFahrenheitTemp---->" + s);
        // Shorter strings such as "98.1" are parsed as they are. Longer ones are cut rather than
        // rounded, so 97.8765 becomes "97.87".
        if (s.length() >= 5) {
            s = s.substring(0, 5); // 0 & 5 are the start and end index
            tempParsedFloat= Float.parseFloat(s);
        } else {
            tempParsedFloat= Float.parseFloat(s);
        }
        return tempParsedFloat;
    }

    public String getSpace10() {
        return space10;
    }

    public void setSpace10(String space10) {
        this.space10 = space10;
    }

    public String getSpace14() {
        return space14;
    }

    public void setSpace14(String space14) {
        this.space14 = space14;
    }

    public String getSpace20() {
        return space20;
    }

    public void setSpace20(String space20) {
        this.space20 = space20;
    }

    public String getSpace23() {
        return space23;
    }

    public void setSpace23(String space23) {
        this.space23 = space23;
    }

    public String getSpace26() {
        return space26;
    }

    public void setSpace26(String space26) {
        this.space26 = space26;
    }

    public String getSpace30() {
        return space30;
    }

    public void setSpace30(String space30) {
        this.space30 = space30;
    }

    public String getSpace33To35() {
        return space33To35;
    }

    public void setSpace33To35(String space33To35) {
        this.space33To35 = space33To35;
    }

    public String getConvertedDate() {
        String dateStr="";
        // Reads the same preference key as getFahrenheitTemp, so 1 switches both the date format
        // and the temperature unit together; any other value returns the raw date.
        switch (Prefs.getInt(BaseApplication.getGlobalContext().getString(R.string.is_celsius), 0)){
            case 0:
                dateStr=date;
                break;
            case 1:
                dateStr=convertedDate;
                break;
            default:
                dateStr=date;
                break;
        }
        return dateStr;
    }

}
