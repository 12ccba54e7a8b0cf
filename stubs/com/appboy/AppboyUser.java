/*
 * Each setter only stores its value, with no check. The package-private constructor leaves making
 * users to this package, as Appboy does for its initial null-id user and in changeUser.
 */
package com.appboy;

import com.appboy.enums.Gender;

/**
 * Stand-in for the Appboy user profile, which no registry serves: holds the attributes it is
 * given so a run can read them back; sends nothing.
 */
public class AppboyUser {

    private final String userId;
    private String email;
    private String phoneNumber;
    private String firstName;
    private String lastName;
    private Gender gender;
    private String homeCity;
    private String country;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getCountry() {
        return country;
    }
}
