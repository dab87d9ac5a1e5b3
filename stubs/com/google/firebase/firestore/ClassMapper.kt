// Local stand-in for Cloud Firestore's class mapping (CustomClassMapper in com.google.firebase:firebase-firestore).
// As there: an object is written as the values of its public getters (getX/isX give the field "x") and
// public fields; it is read back through its no-argument constructor, then the setter or, failing that,
// the field (of any visibility) named like each of those properties. Fields of the document that match no
// property are skipped, with a warning unless the class carries @IgnoreExtraProperties.
package com.google.firebase.firestore

import android.util.Log
import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal class ClassMapper private constructor(private val clazz: Class<*>) {
    private val getters = LinkedHashMap<String, Method>()
    private val publicFields = LinkedHashMap<String, Field>()
    private val setters = HashMap<String, Method>()
    private val fields = HashMap<String, Field>()

    init {
        for (method in clazz.methods) {
            if ((method.name.startsWith("get") || method.name.startsWith("is")) && method.parameterCount == 0 &&
                method.returnType != Void.TYPE && method.declaringClass != Any::class.java &&
                !Modifier.isStatic(method.modifiers) && !method.isBridge && !method.isAnnotationPresent(Exclude::class.java)
            ) getters.putIfAbsent(propertyName(method.name), method)
        }
        for (field in clazz.fields) {
            if (!Modifier.isStatic(field.modifiers) && !Modifier.isTransient(field.modifiers)) publicFields.putIfAbsent(field.name, field)
        }
        val properties = getters.keys + publicFields.keys
        if (properties.isEmpty()) throw RuntimeException("No properties to serialize found on class ${clazz.name}")
        var current: Class<*>? = clazz
        while (current != null && current != Any::class.java) {
            for (method in current.declaredMethods) {
                if (method.name.startsWith("set") && method.parameterCount == 1 && method.returnType == Void.TYPE &&
                    !Modifier.isStatic(method.modifiers) && !method.isBridge && propertyName(method.name) in properties
                ) setters.putIfAbsent(propertyName(method.name), method.apply { isAccessible = true })
            }
            for (field in current.declaredFields) {
                if (!Modifier.isStatic(field.modifiers) && field.name in properties) fields.putIfAbsent(field.name, field.apply { isAccessible = true })
            }
            current = current.superclass
        }
    }

    private fun toMap(value: Any): Map<String, Any?> =
        getters.mapValues { LocalDatabase.encode(it.value.invoke(value)) } +
            publicFields.filterKeys { it !in getters }.mapValues { LocalDatabase.encode(it.value.get(value)) }

    private fun toObject(data: Map<*, *>): Any {
        val constructor = try {
            clazz.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${clazz.name} does not define a no-argument constructor.")
        }
        val instance = constructor.newInstance()
        for ((name, value) in data) {
            val key = name as String
            val setter = setters[key]
            val field = fields[key]
            when {
                setter != null -> setter.invoke(instance, convert(value, setter.genericParameterTypes[0], key))
                field != null -> convert(value, field.genericType, key).let { if (it != null || !field.type.isPrimitive) field.set(instance, it) }
                !clazz.isAnnotationPresent(IgnoreExtraProperties::class.java) ->
                    Log.w("Firestore", "No setter/field for $key found on class ${clazz.name}")
            }
        }
        return instance
    }

    companion object {
        private val mappers = ConcurrentHashMap<Class<*>, ClassMapper>()

        private fun of(clazz: Class<*>) = mappers.getOrPut(clazz) { ClassMapper(clazz) }

        fun toMap(value: Any): Map<String, Any?> = of(value.javaClass).toMap(value)

        fun <T> toObject(data: Map<String, Any?>, clazz: Class<T>): T = clazz.cast(convert(data, clazz, ""))

        /** "getFirstName" gives "firstName", "isOn" gives "on", "getURL" gives "url". */
        private fun propertyName(methodName: String): String {
            val name = methodName.removePrefix(if (methodName.startsWith("is")) "is" else methodName.take(3))
            val upper = name.takeWhile { it.isUpperCase() }
            return upper.lowercase() + name.drop(upper.length)
        }

        private fun convert(value: Any?, type: Type, field: String): Any? {
            if (value == null) return null
            return when (type) {
                is ParameterizedType -> {
                    val raw = type.rawType as Class<*>
                    when {
                        Collection::class.java.isAssignableFrom(raw) ->
                            (value as? List<*> ?: fail(value, "List", field)).mapTo(ArrayList()) { convert(it, type.actualTypeArguments[0], field) }
                        // Map keys are taken as they come, while Firestore's mapper rejects a Map
                        // whose key type is not String.
                        Map::class.java.isAssignableFrom(raw) ->
                            (value as? Map<*, *> ?: fail(value, "Map", field)).entries
                                .associateTo(HashMap()) { (k, v) -> k to convert(v, type.actualTypeArguments[1], field) }
                        else -> convert(value, raw, field)
                    }
                }
                is WildcardType -> convert(value, type.upperBounds[0], field)
                is Class<*> -> when {
                    type == Any::class.java -> value
                    // Any Number is narrowed with toInt(), so 3000000000L wraps to -1294967296 and
                    // 2.9 gives 2; Firestore's mapper instead throws when the value falls outside
                    // the 32-bit integer range.
                    type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> number(value, type, field).toInt()
                    type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> number(value, type, field).toLong()
                    type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> number(value, type, field).toDouble()
                    type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> number(value, type, field).toFloat()
                    type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value as? Boolean ?: fail(value, "boolean", field)
                    type == String::class.java -> value as? String ?: fail(value, "String", field)
                    type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == value }
                        ?: throw RuntimeException("Could not deserialize object. Could not find enum value of ${type.name} for value \"$value\" (found in field '$field')")
                    type == Timestamp::class.java -> value as? Timestamp ?: fail(value, "Timestamp", field)
                    type == Date::class.java -> (value as? Timestamp ?: fail(value, "Date", field)).toDate()
                    List::class.java.isAssignableFrom(type) || Map::class.java.isAssignableFrom(type) -> value
                    else -> of(type).toObject(value as? Map<*, *> ?: fail(value, type.name, field))
                }
                else -> value
            }
        }

        private fun number(value: Any, type: Class<*>, field: String): Number = value as? Number ?: fail(value, type.name, field)

        private fun fail(value: Any, target: String, field: String): Nothing =
            throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to $target (found in field '$field')")
    }
}
