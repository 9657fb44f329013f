/*
 * Wraps a Result string and a list of District entries, each holding an int id and a name.
 */
package com.info.dto;

import java.util.List;

public class DistrictDto {

    /**
     * The accessors hand out and store the list itself, not a copy, and it stays null until
     * setDistrict is called.
     */
    private List<District> District;
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public List<DistrictDto.District> getDistrict() {
        return District;
    }

    public void setDistrict(List<District> district) {
        District = district;
    }

    /**
     * Static, so entries can be created without a DistrictDto instance.
     */
    public static class District {
        private int DistrictId;
        private String DistrictName;

        public int getDistrictId() {
            return DistrictId;
        }

        public void setDistrictId(int districtId) {
            DistrictId = districtId;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }
    }
}
