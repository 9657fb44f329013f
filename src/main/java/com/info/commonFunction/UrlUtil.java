/*
 * Holds the SOAP namespace, the endpoint URL and, for each web service operation, a method name
 * and a SOAP action. Every action string is BASE_URL followed by the matching method name.
 */
package com.info.commonFunction;

/**
 * UrlUtil holds the web service endpoint, namespace and SOAP method names
 */
public class UrlUtil {

    // BASE_URL names the namespace and the SOAP actions, which the server matches as they are;
    // the endpoint itself is reached over HTTPS
    public static String BASE_URL = "http://service-desk.example/";
    /**
     * These values are computed once, when the class loads, and are not final; reassigning
     * BASE_URL afterwards leaves NAMESPACE and every SOAP_ACTION value unchanged.
     */
    public static String NAMESPACE = BASE_URL;
    public static String URL = "https://service-desk.example/grplinewebservice.asmx";

    /**
     * Example: the action is BASE_URL plus "AddComplaintFeedback", and the method name is that
     * suffix alone, so the two constants of a pair must change together.
     */
    public static String SOAP_ACTION_ADD_COMPLAINTFEEDBACK = BASE_URL + "AddComplaintFeedback";
    public static String METHOD_NAME_ADD_COMPLAINTFEEDBACK = "AddComplaintFeedback";
    public static String SOAP_ACTION_GET_GRPCOMPLAINT = BASE_URL + "GetGRPComplaint";
    public static String METHOD_NAME_GET_GRPCOMPLAINT = "GetGRPComplaint";
    public static String SOAP_ACTION_GET_GRPFEEDBACKCOMPLAINT = BASE_URL + "GetGRPFeedbackComplaint";
    public static String METHOD_NAME_GET_GRPFEEDBACKCOMPLAINT = "GetGRPFeedbackComplaint";
    public static String SOAP_ACTION_GET_ADD_GRPADDITIONALINFORMATION = BASE_URL + "AddGRPAppAdditionalInformation";
    public static String METHOD_NAME_GET_ADD_GRPADDITIONALINFORMATION = "AddGRPAppAdditionalInformation";

    /**
     * Both constants point to the server operation named AddUserRegistrationLatest.
     */
    public static String SOAP_ACTION_ADD_USERREGISTRATION = BASE_URL + "AddUserRegistrationLatest";
    public static String METHOD_NAME_ADD_USERREGISTRATION = "AddUserRegistrationLatest";
    public static String SOAP_ACTION_GETUSERREGISTRATION = BASE_URL + "GetUserRegistration";
    public static String METHOD_NAME_GETUSERREGISTRATION = "GetUserRegistration";
    public static String SOAP_ACTION_GET_DISTRICT = BASE_URL + "GetDistrict";
    public static String METHOD_NAME_GET_DISTRICT = "GetDistrict";

    public static String SOAP_ACTION_GETPOLICESTATION = BASE_URL + "GetPoliceStation";
    public static String METHOD_NAME_GETPOLICESTATION = "GetPoliceStation";
    public static String SOAP_ACTION_GET_ZONE = BASE_URL + "GetZone";
    public static String METHOD_NAME_GET_ZONE = "GetZone";
    public static String SOAP_ACTION_GET_DIVISION = BASE_URL + "GetDivision";
    public static String METHOD_NAME_GET_DIVISION = "GetDivision";
    public static String SOAP_ACTION_ADD_GRP_APP_MORE_SUBMISSION = BASE_URL + "AddGRPAppMoreSubmission";
    public static String METHOD_NAME_ADD_GRP_APP_MORE_SUBMISSION = "AddGRPAppMoreSubmission";
    public static String SOAP_ACTION_GET_GRP_RAILWAY_STATION = BASE_URL + "GetGRPRailwayStation";
    public static String METHOD_NAME_GET_GRP_RAILWAY_STATION = "GetGRPRailwayStation";


}
