import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A caller of the library: reads a JSON file as one of its types, validates it and writes it back.
 * Usage: Example TYPE FILE, where TYPE is relative to com.altatro.shared.connector.api, such as
 * register.RegistrationResponseV2; a trailing [] reads a JSON array of that type.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper()
                .registerModule(new ParameterNamesModule())
                .registerModule(new JavaTimeModule());
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

        boolean list = args[0].endsWith("[]");
        Class<?> type = Class.forName("com.altatro.shared.connector.api." + args[0].replace("[]", ""));
        JavaType javaType = list
                ? mapper.getTypeFactory().constructCollectionType(List.class, type)
                : mapper.constructType(type);
        Object value;
        try {
            value = mapper.readValue(new File(args[1]), javaType);
        } catch (IOException e) {
            System.out.println("read failed: " + e.getMessage());
            System.exit(1);
            return;
        }

        for (Object item : list ? (List<?>) value : List.of(value)) {
            for (ConstraintViolation<Object> violation : validator.validate(item)) {
                System.out.println("violation: " + violation.getPropertyPath() + " " + violation.getMessage());
            }
        }
        System.out.println("read: " + value);
        System.out.println("written: " + mapper.writerFor(javaType).writeValueAsString(value));
    }
}
