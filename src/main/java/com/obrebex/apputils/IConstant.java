/*
 * Shared constants for the app: user-facing messages, keys for intents, requests, preferences and
 * bundles, web service endpoints, quiz JSON field names and asset paths, database column names,
 * and the text of training scenarios with their answer options. Fields in an interface are
 * implicitly public static final, and nested interfaces are implicitly public and static. So every
 * value is read as IConstant.X or IConstant.Nested.X, with no instance needed. The String values
 * are compile-time constants, so a class that refers to them has the value inlined when that class
 * is compiled.
 */
package com.obrebex.apputils;

public interface IConstant {

    /**
     * As a static final boolean with a literal value, this is a compile-time constant. Any if
     * statement that tests it is settled when the referring class is compiled, so changing it
     * means recompiling those classes.
     */
    boolean _DEBUG = true;
    /**
     * These are fixed English messages meant for display. The length rule inside the password
     * length message is only text, and nothing here enforces it.
     */
    String CONFIRMPASSWORDMSG = "Confirm password should be same as password";
    String PASSOWRD_LENGHT = "Password length should be greater than 4";
    String INVALID_PASSWORD = "Invalid Password";
    String INVALID_EMAIL = "Invalid Email";
    String EXIT_MESSAGE = "Press back twice to exit";

    String USER_NAME = "Fill Name";

    String USER_EMP_ID = "Fill Your Id";

    String USER_CONTACT = "Fill Your Contact";

    String JSON_UTILS = "data";
    String DEVICE_ID = "device_id";
    String DEVICE_TYPE = "A";

    /*Intent Extras*/
    String EXTRA_EVENT = "event_to_perform";
    String EXTRA_OBJECT = "object";

    /**
     * Request parameter names. Several values differ from their constant names: USER_EMAIL maps to
     * user_email and USER_PASSWORD maps to user_pass. Search by value when matching a server
     * field.
     */
    String EMAIL = "email";
    String NAME = "name";
    String PASSWORD = "password";
    String TYPE = "type";
    String USER_EMAIL = "user_email";
    String USER_PASSWORD = "user_pass";
    String USER_LOGIN = "login";
    String USER_REGISTER = "register";
    String USER_HOSTNAME = "hostname";
    String REQUEST = "request";
    String REQUEST_INFO = "requestinfo";
    /**
     * This is the same string as the organization_id keys in JsonKeys. The two are declared
     * separately, so changing one does not change the other.
     */
    String AUDIO_ORGANIZATION_ID = "organization_id";
    String AUDIO_LANGUAGE = "language_id";
    String AUDIO_LISTING = "audioFileListing";
    String DEVICE = "device";
    String DEVICET = "devicetype";
    /**
     * USER_PASSWORD_REMEMBER and PASSWORD_REMEMBER below hold different strings, so they are two
     * separate keys.
     */
    String USER_PASSWORD_REMEMBER = "isUserPasswordRemember";

    /* Gcm Constants*/
    String GCM_REVICED_MESSAGE = "Received message";
    String GCM_DEVICE = "Device unregistered";
    String GCM_INTENT = "GCMIntentService";
    String GCM_REGISTER = "isGcmRegisterToServer";

    /*Shared Preference Value*/
    String REGISTRATION_KEY = "registration_key";
    String PASSWORD_REMEMBER = "isPasswordRemember";

    /**
     * HTTPS endpoints that share one host and path prefix, separate from the HTTP base in
     * CommonUtils. Moving the server means editing each of the three strings.
     */
    interface WebServices {
        String LOGIN = "https://203.0.113.20/~appuser/eceb/api/login";
        String REGISTER = "https://203.0.113.20/~appuser/eceb/api/register";
        String SUBMITTEDREPORTS = "https://203.0.113.20/~appuser/eceb/api/insertReport";

    }

    /**
     * Field names for one quiz question object: its number, text, options and answer. Only four
     * option keys, opt1 to opt4, are defined.
     */
    interface IJsonUtils {
        String ANS = "ans";
        String OPT1 = "opt1";
        String OPT2 = "opt2";
        String OPT3 = "opt3";
        String OPT4 = "opt4";
        String QUESTION = "question";
        String QUES_NO = "ques_no";
        /**
         * Relative paths of eleven quiz JSON files inside a quizs folder. These are plain strings,
         * and nothing here checks that the files exist.
         */
        String Exam_Body = "quizs/Exam_Body.json";
        String Weight_Body = "quizs/Weight_Body.json";
        String CNormal_MNT = "quizs/CNormal_MNT.json";
        String CNormal_SBF = "quizs/CNormal_SBF.json";
        String Eye_Care = "quizs/Eye_Care.json";
        String Cord_Care = "quizs/Cord_Care.json";
        String Vitamin_K = "quizs/Vitamin_K.json";
        String CNormal_GPGHA = "quizs/CNormal_GPGHA.json";
        String CNormal_AdAbtBProb = "quizs/CNormal_AdAbtBProb.json";
        String Sick_to_Sick = "quizs/Sick_to_Sick.json";
        String Sugg_Questions = "quizs/Sugg_Questions.json";
        /**
         * A key whose value equals its own name, unlike the lower-case field keys above it.
         */
        String ARRAYFORQUESTION = "ARRAYFORQUESTION";
    }

    /**
     * Bundle Keys
     */
    interface IBundleKeys {
        /**
         * Bundle key strings for elapsed time, total score, and the counts of correct and wrong
         * answers. The writer and the reader must use the same constant for a value to be found.
         */
        String ELAPSED_TIME = "elapsed_time";
        String TOTAL_SCORE = "total_score";
        String CORRECT_ANS = "correct_ans";
        String WRONG_ANS = "wrong_ans";
    }

    interface IDbColumnNames {
        /**
         * Column names for patient records. The values keep their own spelling, such as intiate
         * for PATIENTINTIATE, and SQL written with these constants must use them exactly.
         */
        String ID = "id";
        String PATIENTFNAME = "patient_firstname";
        String PATIENTLNAME = "patient_lastname";
        String PATIENTDOB = "patient_dob";
        String PATIENTMOBILE = "patient_mobile";
        String PATIENTCREATEDBY = "created_by";
        String PATIENTPICTURE = "picture";
        String PATIENTFOLLOUP = "follow_up";
        String PATIENTEXAMINE = "examine";
        String PATIENTINTIATE = "intiate";
        String PATIENTCORDCARE = "cord_care";
        String PATIENTEYECARE = "eye_care";
        String PATIENTIMMUNISED = "immunised";
        String PATIENTWEIGHBABY = "weigh_baby";
        String PATIENTSKIN = "skin";
        String PATIENTVITAMIN = "vitamin";
        String PATIENTTEMP = "temperature";
        String PATIENTDANGERS = "dangers";

    }

    interface DraftDbColumnNames {
        /**
         * TABLE_NAME_DRAFT names a table called reports, while the other three are column names.
         * TIME differs from the rest by being upper case.
         */
        String TABLE_NAME_DRAFT = "reports";
        String TIME = "TIME";
        String DRAFT_MESSAGE = "draftmessage";
        String DRAFT_DATE = "draftdate";

    }

    /**
     * Scenario texts and option lists. There are four numbered series of prompts, Layer1 through
     * Layer43, with string arrays of choices named after them in lower case, plus four list_items
     * arrays.
     */
    interface IStringArrays {
        /**
         * CONGRAULIONS1 to CONGRAULIONS4 hold the same text as Layer13, Layer23, Layer33 and
         * Layer43. As equal compile-time string constants, each pair refers to one interned
         * String, so == between a pair is true. Editing one still leaves its twin unchanged.
         */
        String CONGRAULIONS1 = "Wonderful, now that the newborn assessment is done, what do you think is the best classification for the baby if the exam in normal and the temperature is 36.7 degree celcius?";
        String CONGRAULIONS2 = "Congratulations you have managed the mother & baby well . You gave essential newborn care , assesed the neonate ,reinforced breast feeding , immunised and palnned home care.";
        String CONGRAULIONS3 = "Congratulations , you managed this low birth weight baby who was not able to attach to breast by teaching mother to express breast milk and feed by alternative method.";
        String CONGRAULIONS4 = "Wonderful , you identified this baby with danger signs , adminstered antibiotics and ensured all steps for safe referral for advanced care.";
        String Layer1 = "A baby was born vaginally at 39 weeks gestation. The baby cried at birth. The placenta has been delivered and mother is well. Next steps to perform within 90 minutes include. Tick all that are appropriate.";
        String Layer11 = "You have now washed your hands, monitored breathing and the mother and the baby dyad are continuing skin to skin care. Breast feeding has been initiated. Tick all that are appropriate.";
        /**
         * Built from two literals joined with +, which is still a compile-time constant. The \n
         * puts a line break before the follow-up question, and the text contains a typographic
         * closing quote.
         */
        String Layer12 = "Weight of the baby is 2670 grams, baby is breathing normally and is given eye care, cord care and vitamin K.”\n" +
                "Is there anything else that needs to be done? Tick all that are appropriate.";
        String Layer13 = "Wonderful, now that the newborn assessment is done, what do you think is the best classification for the baby if the exam in normal and the temperature is 36.7 degree celcius?";
        String Layer2 = "At 2 hours of age, a baby with a birth weight of 2900 grams has a temperature of 36.7°C and a normal physical exam. What are the essential steps which are required for optimum management of this neonate?";
        String Layer21 = "You want to reassess the baby. What all will you note during the assessment? Tick all that is correct.";
        String Layer22 = "The mother is confident in taking care of the baby. Is there anything else which you need to reinforce? Tick all that is correct.";
        String Layer23 = "Congratulations you have managed the mother & baby well . You gave essential newborn care , assesed the neonate ,reinforced breast feeding , immunised and palnned home care.";
        String Layer3 = "At 90 minutes of age, a baby with a birth weight of 1900 grams has a temperature of 35.8°C. The baby can swallow but cannot attach to the breast. What do you need to do for the management of temperature in this baby? We assume that you would have already washed your hands. Tick all that is correct.";
        String Layer31 = "The mother needs your help on learning how to express breast milk. Tick  steps that she needs to be adviced . You have already told her to massage breasts and apply warm compresses prior to or during expression to improve milk flow.";
        String Layer32 = "You advice her to store expressed milk in a clean, covered container;  in the coolest place possible for up to six hours and discard after six hours unless refrigerated and tell her that it can be used up to 24 hours if refrigerated. You need to feed the baby with an alternative feeding method and take a decision regarding further management. Tick all that is correct.";
        String Layer33 = "Congratulations , you managed this low birth weight baby who was not able to attach to breast by teaching mother to express breast milk and feed by alternative method.";
        String Layer4 = "Three hours following birth of a 2900 gram baby, the mother tells you that the baby does not seem well. We assume that you would have already washed your hands. Tick all that is correct. You take a decision to assess for danger signs.";
        String Layer41 = "The baby has a breathing rate of 70 and is limp during the exam. What is the immediate next step that you shall do? Tick one option which is correct.";
        String Layer42 = "You have given antibiotics and the make plan to refer the baby for advanced care since advanced care is not available at your facility. What all do you need to do to ensure safe transfer. Tick all that is correct";
        String Layer43 = "Wonderful , you identified this baby with danger signs , adminstered antibiotics and ensured all steps for safe referral for advanced care.";

        /**
         * The trailing comma after the last element adds no entry, so layer1 has four options. An
         * array field in an interface is only a final reference, so any class can still change its
         * elements at run time, and every reader sees the change.
         */
        String[] layer1 = new String[]{"Wash hands", "Monitor breathing", "Continue skin-to-skin care", "Initiate breastfeeding",};
        String[] layer2 = new String[]{"Wash hand", "Maintain normal temperature", "Support breastfeeding"};
        String[] layer3 = new String[]{"Restart / improve skin-to-skin care", "Increase room temperature and avoid drafts",
                "Replace wet clothing, wrap and cover baby’s head with a hat", "Add a layer of clothing and socks",
                "This baby needs expressed breast milk. Feeding is important for temperature management also",
                "Recheck the temperature every hour till it starts improving"};
        String[] layer4 = new String[]{"Chest indrawing or fast breathing", "Temperature too low or too high", "Not feeding", "Rash on the face and chest",
                "No movement", "Convulsions"};
        /**
         * list_items4 has nine entries and repeats five of layer4's six danger signs, leaving out
         * the rash. list_items3 has six entries, list_items1 has nine and list_items2 has seven.
         */
        String[] list_items4 = new String[]{"Wash hands", "Chest indrawing or fast breathing", "Temperature too low or too high",
                "Not feeding", "No movement", "Convulsions", "Give antibioics", "Seek advanced care", "Communicate with the family"};
        String[] list_items3 = new String[]{"Wash hands", "Improve thermal care", "Prolong skin-to-skin care",
                "Express breast milk", "Feed breast milk by an alternative method", "Reassess temperature and feeding and communicate with the family"};
        /**
         * The first four entries of list_items1 match layer1 in the same order. They are followed
         * by the examination, temperature, weighing, eye care and classification steps.
         */
        String[] list_items1 = new String[]{"Wash hands", "Monitor breathing", "Continue skin-to-skin care",
                "Initiate breastfeeding", "Examine the baby Breathing, skin color, movements, activity, cord appearance, other physical features",
                "Measure temperature", "Weigh the baby", "Provide eye care", "Classify the baby as being Normal, having a Problem, or showing a Danger Sign"};
        String[] list_items2 = new String[]{"Wash hands", "Maintain normal temperature", "Support breastfeeding",
                "Advise about breastfeeding problems", "Begin immunizations", "Reassess the baby (exam, particularly cord appearance and jaundice) and breastfeeding",
                "Give parents guidance for home care"};
        /**
         * Option counts differ from step to step: layer11 has four, layer21 eight, layer31 ten,
         * layer41 two, layer12 two, layer22 four, layer32 nine and layer42 four. Code that indexes
         * into them must go by each array's length.
         */
        String[] layer11 = new String[]{"Provide treatment to prevent disease and assess the body", "Cord Care", "Vitamin K", "Weight administration"};
        String[] layer21 = new String[]{"Temperature", "Feeding with regards to position, attachment and adequacy", "Breathing", "Color",
                "Hydration", "Body movements and overall activity", "Appearance of the cord", "Jaundice"};
        String[] layer31 = new String[]{"Wash hands with soap and water", "Wash breasts with soap and water",
                "She should sit comfortably and hold a clean container under nipple",
                "Place thumb above and first finger below and behind the nipple approximately 4 cm from the base of the nipple and support the breast with other fingers",
                "Press the breast gently towards the chest wall", "Compress the breast between the thumb and finger", "Slide the thumb and finger on the skin of the breast",
                "Rotate the position of the thumb/finger around the breast with each compression", "Express breast until milk drips; then express the other breast", "Alternate between breasts 5-6 times (20 – 30 minutes)"};
        String[] layer41 = new String[]{"Give antibiotics", "Seek advanced care"};
        String[] layer12 = new String[]{"Documents results of newborn exam", "Document the temperature and birth weight"};
        String[] layer22 = new String[]{"Advice mother about breast engorgement, sore or cracked nipples, mastitis, and low milk supply",
                "Begin immunizations", "Discuss any concerns with the family", "Give parents guidance for home care"};
        /**
         * The comma after the last entry again adds nothing. The leading comma on a later line
         * simply continues the element list.
         */
        String[] layer32 = new String[]{"Feed according to baby’s cues every 2-4 hours, at least 8 feedings per day. The baby should be awake and alert.",
                "Place a measured amount of milk in the cup (or spoon or paladai).", "Position the baby semi-upright.",
                "Rest the cup lightly on the baby’s lower lip touching the outer, upper lip.", "Tip the cup so milk reaches the baby’s lips.",
                "Allow the baby to take the milk. To avoid choking, do not pour milk into the mouth."
                , "Allow the baby to take small amounts frequently.", "Burp the baby after feeding.",
                "Reassess temperature and feeding and communicate with the family",};
        String[] layer42 = new String[]{"Explain to the baby’s parents the need for advanced care and referral.", "Organize safe transfer and urgently refer the baby together with the mother.",
                "Send a referral note with the baby", "Keep the baby warm with skin-to-skin care and encourage breastfeeding during transport."};


    }
}
